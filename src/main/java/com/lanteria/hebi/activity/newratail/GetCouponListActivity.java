/*
 * Shows a paged list of coupon members fetched from a server, with pull-to-refresh and a load-more
 * step when a scroll stops at the end of the list. onCreate reads the coupon and account ids from
 * the Intent, binds views and listeners, then initData shows a spinning indicator and calls
 * getCouponList. That request posts the ids, page size, currentIndex, app version and language.
 * Its success callback parses the JSON with Gson, clears the list on page 1, appends the page's
 * rows, and creates or notifies the adapter. currentIndex and couponMemberList are shared by the
 * refresh listener, the scroll listener, the callback and the adapter.
 */
package com.lanteria.hebi.activity.newratail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanteria.hebi.Constants;
import com.lanteria.hebi.R;
import com.lanteria.hebi.activity.MyCitiesActivity;
import com.lanteria.hebi.moudel.CouponMemberBean;
import com.lanteria.hebi.utils.StatusBarCompat;
import com.lanteria.hebi.utils.ToastUtils;
import com.lanteria.hebi.utils.netutil.NetConnectionBack;
import com.lanteria.hebi.utils.netutil.NetModelImpl;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCouponListActivity extends Activity {
    private TextView mTvTransparent;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private RecyclerView mRlCouponList;
    private ImageView mImgDialog;
    /**
     * Sent as PageSize with every request and never changed, so each page asks for 10 rows.
     */
    private int pagerSize = 10;
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it before requesting.
     * The callback reads it to decide whether to clear the list or show the empty view.
     */
    private int currentIndex = 1;
    /**
     * Backing store for the adapter, which reads it by position. Rows are added only in the
     * success callback, followed by notifyDataSetChanged or the first setAdapter.
     */
    private List<CouponMemberBean.Data> couponMemberList = new ArrayList<>();
    private CouponMemberBean couponMemberBean;
    private String versionName;
    private String couponName;
    private AutoRelativeLayout mRelativeTitleTrans;
    private ImageView mImgBackTrans;
    private TextView tvCouponName;
    private AutoRelativeLayout rlEmpty;
    /**
     * These three extras default to 0 when absent and are sent to the server as decimal strings.
     */
    private int account_id_admin;
    private int Coupon_ID;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.transparencyBar(this);
        setContentView(R.layout.activity_get_coupon_list);
        // Read before initView, because initView puts couponName into the title TextView. A
        // missing extra leaves it null.
        couponName = getIntent().getStringExtra("couponName");
        account_id_admin = getIntent().getIntExtra("account_id_admin", 0);
        Coupon_ID = getIntent().getIntExtra("Coupon_ID", 0);
        type = getIntent().getIntExtra("type", 0);
        // Views must be bound before initListener attaches listeners to them. initData runs last
        // so the first request starts with everything wired.
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear the old rows before adding fresh
                // ones, instead of appending duplicates.
                currentIndex = 1;
                initData();
            }
        });
        mRlCouponList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a scroll settles with the list at its end, the next page is requested.
                slideToBottom = isSlideToBottom(mRlCouponList);
                if (slideToBottom && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, if page 2 is loaded and a scroll settles at the bottom, the
                    // next request sends CurrentIndex 3.
                    currentIndex++;
                    getCouponList();

                }
            }
        });
        mImgBackTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Used on create and on pull-to-refresh. Load-more calls getCouponList directly, so it shows
     * no spinner.
     */
    private void initData() {
        showImageView();
        getCouponList();
    }

    private void getCouponList() {
        PackageManager pm = getPackageManager();
        // Falls back to "1.0" if the package lookup fails, so the version parameter is never left
        // unset by that path.
        versionName = "1.0";
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        NetModelImpl netModel = new NetModelImpl();
        Map<String, String> params = new HashMap<>();
        params.put("user_Group_ID", Constants.GROUPID);
        params.put("Account_ID", "" + account_id_admin);
        params.put("Coupon_ID", "" + Coupon_ID);
        params.put("Type", "" + type);
        params.put("PageSize", "" + pagerSize);
        params.put("CurrentIndex", "" + currentIndex);
        params.put("version", versionName);
        // Only the country is checked, so a Chinese locale outside CN, such as zh_TW, sends "en".
        boolean isZh = "CN".equals(getResources().getConfiguration().locale.getCountry());
        String lang = isZh ? "zh" : "en";
        params.put("lang", "" + lang);
        params.put("APPType", "android");
        params.put("PlantType",Constants.ISBIG);
        netModel.postNetValue(Constants.GROUP_MEMBER_LIST, params, new NetConnectionBack() {
            @Override
            public void onSuccess(String response) {
                // The spinner and the refresh indicator are stopped before parsing, so they clear
                // whatever the response holds.
                hintImageView();
                mSwipeRefreshWidget.setRefreshing(false);
                Log.e("getCouponListActivity==response==>>", response);
                try {
                    couponMemberBean = new Gson().fromJson(response, CouponMemberBean.class);
                    if (couponMemberBean != null && couponMemberBean.getErrorCode().equals("200")) {
                        rlEmpty.setVisibility(View.GONE);
                        // A "200" reply with an empty data array changes nothing, and the rows
                        // already shown stay.
                        if (couponMemberBean.getData().size() > 0) {
                            if (currentIndex == 1) {
                                couponMemberList.clear();
                            }
                            couponMemberList.addAll(couponMemberBean.getData());
                            // The adapter is set after the first non-empty page; later pages
                            // notify it, so the list keeps its place.
                            if (mRlCouponList.getAdapter() != null) {
                                mRlCouponList.getAdapter().notifyDataSetChanged();
                            } else {
                                RvCouponMemberListAdapter rvCouponListAdapter = new RvCouponMemberListAdapter();
                                mRlCouponList.setAdapter(rvCouponListAdapter);
                                mRlCouponList.setLayoutManager(new LinearLayoutManager(GetCouponListActivity.this));
                            }
                        }
                    } else if (couponMemberBean != null && couponMemberBean.getErrorCode().equals("404")) {
                        // On page 1, "404" means no members at all and shows the empty view. On a
                        // later page it only raises a toast, and the loaded rows stay.
                        if (currentIndex == 1) {
                            rlEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlEmpty.setVisibility(View.GONE);
                            ToastUtils.showToast(GetCouponListActivity.this, "无更多数据");
                        }

                    } else {
                        // Any other error code leaves the list as it is.
                        hintImageView();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
                // A network failure clears both loading indicators, so neither stays spinning.
                hintImageView();
                mSwipeRefreshWidget.setRefreshing(false);
                Log.e("TAGresponse", err);
            }
        }, this);
    }

    private void initView() {
        mRelativeTitleTrans = (AutoRelativeLayout) findViewById(R.id.relative_title_trans);
        mImgBackTrans = (ImageView) findViewById(R.id.img_back_trans);
        mTvTransparent = (TextView) findViewById(R.id.tv_transparent);
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mRlCouponList = (RecyclerView) findViewById(R.id.rl_coupon_list);
        mImgDialog = (ImageView) findViewById(R.id.img_dialog);
        tvCouponName = (TextView) findViewById(R.id.tv_coupon_name);
        tvCouponName.setText(couponName);
        rlEmpty = ((AutoRelativeLayout) findViewById(R.id.rl_empty));
    }

    /**
     * Written only by the scroll listener and read right after, together with the idle state.
     */
    private boolean slideToBottom;

    // True when the list is scrolled all the way to its end.
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * Has no data of its own: the item count and every bind read couponMemberList from the
     * enclosing activity.
     */
    class RvCouponMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(GetCouponListActivity.this).inflate(R.layout.recycle_item_coupon_member, parent, false);
            return new RvCouponMemberListAdapter.ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Loads with the application context rather than the activity.
            Glide.with(getApplicationContext())
                    .load(couponMemberList.get(position).getHeadimgurl())
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.mIvImage);
            viewHolder.tvName.setText(couponMemberList.get(position).getName());
            // The click handler captures the bind-time position and reads the list again when
            // tapped. It passes the row's id as a string, plus its head image URL and name, to
            // MyCitiesActivity.
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(new Intent(GetCouponListActivity.this, MyCitiesActivity.class)
                            .putExtra("userId", "" + couponMemberList.get(position).getID())
                            .putExtra("head_img", couponMemberList.get(position).getHeadimgurl())
                            .putExtra("nickname", couponMemberList.get(position).getName()));
                    Log.e("userid", "" + couponMemberList.get(position).getID());
                }
            });
        }

        @Override
        public int getItemCount() {
            return couponMemberList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private AutoLinearLayout linearLayout;
            private ImageView mIvImage;
            private TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                // Scales the inflated row through AutoUtils before its children are looked up.
                AutoUtils.auto(itemView);
                linearLayout = (AutoLinearLayout) itemView.findViewById(R.id.linearLayout);
                mIvImage = (ImageView) itemView.findViewById(R.id.iv_pic);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }

    }

    /**
     * Starts the R.anim.tip animation on the dialog image with a linear interpolator, so its speed
     * stays even. It pairs with hintImageView, which stops and hides it.
     */
    public void showImageView() {
        mImgDialog.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mImgDialog.startAnimation(operatingAnim);
    }


    /**
     * Called from both network callbacks. The animation is cleared before hiding, so it does not
     * keep running on a hidden view.
     */
    public void hintImageView() {
        mImgDialog.clearAnimation();
        mImgDialog.setVisibility(View.GONE);
    }
}
