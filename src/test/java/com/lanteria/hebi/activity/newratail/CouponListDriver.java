/*
 * A test helper for GetCouponListActivity under Robolectric. open builds the activity through
 * setup with the four extras it reads, and await polls while draining the paused main looper so
 * that posted network results are delivered. loaded treats a hidden img_dialog as the end of
 * loading, and rows lays out the RecyclerView so that its children exist before their names are
 * read.
 */
package com.lanteria.hebi.activity.newratail;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanteria.hebi.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Does the host's part for GetCouponListActivity: opens it, lets answers arrive, reads its rows. */
class CouponListDriver {

    static GetCouponListActivity open(String couponName, int accountIdAdmin, int couponId, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponListActivity.class)
                .putExtra("couponName", couponName).putExtra("account_id_admin", accountIdAdmin)
                .putExtra("Coupon_ID", couponId).putExtra("type", type);
        // setup() runs create, start, resume and makes the activity visible, so onCreate's work
        // has run when this returns.
        return Robolectric.buildActivity(GetCouponListActivity.class, intent).setup().get();
    }

    /** Runs the main thread's posted work until done holds; fails after ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // There are at most 1000 rounds of 10 ms. The answer arrives on OkHttp's thread and
        // reaches the activity only when idle() runs the main looper's posted work.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("no answer arrived");
        }
    }

    static boolean loaded(GetCouponListActivity activity) {
        return activity.findViewById(R.id.img_dialog).getVisibility() == View.GONE;
    }

    /** Lays the list out and returns the rows it shows, by name. */
    static List<String> rows(GetCouponListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rl_coupon_list);
        // A RecyclerView has no children until it is measured and laid out. Only rows bound within
        // this 480 by 4000 px area become children, so rows beyond it are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
