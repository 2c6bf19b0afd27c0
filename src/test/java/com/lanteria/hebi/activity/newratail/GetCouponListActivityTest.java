/*
 * Tests GetCouponListActivity against a MockWebServer that stands for the member list endpoint.
 * setUp routes each POST by its CurrentIndex form field to a canned page, and each test opens the
 * activity with CouponListDriver and waits until it has loaded. Together they cover the request
 * form, paging on scroll with the end-of-data toast, refresh starting over at page 1, keeping the
 * scroll position, the empty view, network errors, opening a member's page and the back image.
 */
package com.lanteria.hebi.activity.newratail;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanteria.hebi.Constants;
import com.lanteria.hebi.R;
import com.lanteria.hebi.activity.MyCitiesActivity;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.lanteria.hebi.activity.newratail.CouponListDriver.await;
import static com.lanteria.hebi.activity.newratail.CouponListDriver.loaded;
import static com.lanteria.hebi.activity.newratail.CouponListDriver.open;
import static com.lanteria.hebi.activity.newratail.CouponListDriver.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetCouponListActivityTest {
    private final MockWebServer server = new MockWebServer();
    /** The answer to each CurrentIndex; any other page is "404". */
    private final Map<String, String> pages = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading a clone leaves the recorded body unread, so tests can still read it
                // through takeRequest.
                String form = request.getBody().clone().readUtf8();
                // Keeps only the digits after CurrentIndex=; for example,
                // "Account_ID=3&CurrentIndex=2&PageSize=10" gives "2". A form without that field
                // comes back whole and so matches no page.
                String page = form.replaceAll(".*CurrentIndex=(\\d+).*", "$1");
                String answer = pages.get(page);
                return new MockResponse().setBody(answer != null ? answer : "{\"errorCode\":\"404\",\"data\":[]}");
            }
        });
        server.start();
        // Set before each open so the activity posts here; the field is static, so every test sets
        // it again.
        Constants.GROUP_MEMBER_LIST = server.url("/Coupon/GetCouponMemberList").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String members(String... names) {
        StringBuilder rows = new StringBuilder();
        for (String name : names) {
            // The ID is the name's length, so a test can tell which row was used; for example, Bo
            // gets ID 2.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"ID\":").append(name.length())
                    .append(",\"Name\":\"").append(name).append("\",\"Headimgurl\":\"http://127.0.0.1/").append(name).append("\"}");
        }
        return "{\"errorCode\":\"200\",\"data\":[" + rows + "]}";
    }

    private static void refresh(GetCouponListActivity activity) throws Exception {
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly, as a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh_widget))).onRefresh();
    }

    @Test
    public void firstPageOfTheCouponsMembersFillsTheList() throws Exception {
        pages.put("1", members("Ann", "Bo"));
        final GetCouponListActivity activity = open("Spring coupon", 3, 7, 1);
        await(() -> loaded(activity));
        assertEquals("Spring coupon", ((TextView) activity.findViewById(R.id.tv_coupon_name)).getText().toString());

        assertEquals(Arrays.asList("Ann", "Bo"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
        // The first recorded request is the page 1 form. Each field is matched with & on both
        // sides, so Type=1 cannot match a longer pair such as Type=10 or one whose name ends in
        // Type.
        String form = server.takeRequest().getBody().readUtf8();
        for (String field : new String[]{"Account_ID=3", "Coupon_ID=7", "Type=1", "PageSize=10", "CurrentIndex=1",
                "user_Group_ID=" + Constants.GROUPID, "version=1.0", "APPType=android"}) {
            assertTrue(form, ("&" + form + "&").contains("&" + field + "&"));
        }
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilNoneIsLeftAndRefreshStartsOver() throws Exception {
        pages.put("1", members("Ann", "Bo"));
        pages.put("2", members("Cy"));
        final GetCouponListActivity activity = open("Spring coupon", 3, 7, 1);
        await(() -> loaded(activity));
        final RecyclerView list = activity.findViewById(R.id.rl_coupon_list);

        // A scroll that ends at the end asks for the next page once; the next one finds none left.
        list.smoothScrollBy(0, 10);
        // Waiting for the idle state too means the scroll that asked for page 2 has ended before
        // the next one starts.
        await(() -> list.getAdapter().getItemCount() == 3 && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList("Ann", "Bo", "Cy"), rows(activity));
        // These drain the page 1 and page 2 requests; a third arriving within a second would mean
        // the one scroll had asked twice.
        server.takeRequest();
        server.takeRequest();
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        list.smoothScrollBy(0, 10);
        // No page 3 is set, so its 404 answer leaves the list as it was and shows the toast
        // checked below.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Arrays.asList("Ann", "Bo", "Cy"), rows(activity));
        assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
        // An empty later page doesn't count as an empty list, so rl_empty stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());

        refresh(activity);
        // img_dialog shows at once on refresh, before the answer comes; the page 1 answer then
        // replaces the three rows with two.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_dialog).getVisibility());
        await(() -> loaded(activity));
        assertEquals(Arrays.asList("Ann", "Bo"), rows(activity));
    }

    @Test
    public void aLaterPageKeepsTheListWhereItWas() throws Exception {
        // Gives the list enough rows to scroll past its first one; the check below is that
        // appending Kim does not reset the list to position 0.
        pages.put("1", members("Ann", "Bo", "Cy", "Di", "Ed", "Flo", "Gus", "Hal", "Ida", "Jo"));
        pages.put("2", members("Kim"));
        final GetCouponListActivity activity = open("Spring coupon", 3, 7, 1);
        await(() -> loaded(activity));
        final RecyclerView list = activity.findViewById(R.id.rl_coupon_list);
        list.smoothScrollBy(0, 10000);
        // When isLayoutRequested is false, the layout after the append has run, so the first
        // visible position has settled.
        await(() -> list.getAdapter().getItemCount() == 11 && !list.isLayoutRequested());
        assertNotEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void noMembersOnTheFirstPageShowsTheEmptyView() throws Exception {
        // No page is set, so the first answer is the 404 with no data: the empty view shows and no
        // toast appears, unlike with a later empty page.
        final GetCouponListActivity activity = open("Spring coupon", 3, 7, 1);
        await(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // An empty answer parses to nothing; it only stops the spinner.
        pages.put("1", "");
        refresh(activity);
        await(() -> loaded(activity));
    }

    @Test
    public void networkErrorHidesTheSpinnerAndStopsTheRefresh() throws Exception {
        // Shutting the server down before open makes every request fail to connect, so the onError
        // path runs.
        server.shutdown();
        final GetCouponListActivity activity = open("Spring coupon", 3, 7, 1);
        await(() -> loaded(activity));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_widget);
        // Set by hand, since refresh() calls the listener without the gesture that would set it.
        swipe.setRefreshing(true);
        refresh(activity);
        await(() -> loaded(activity));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void tappingAMemberOpensTheirPage() throws Exception {
        pages.put("1", members("Ann", "Bo"));
        final GetCouponListActivity activity = open("Spring coupon", 3, 7, 1);
        await(() -> loaded(activity));
        // Lays the list out so that child 1, Bo, exists to be clicked.
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.rl_coupon_list)).getChildAt(1).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCitiesActivity.class.getName(), opened.getComponent().getClassName());
        // Bo's ID is 2, the length of the name from members, and it is passed on as a string
        // extra.
        assertEquals("2", opened.getStringExtra("userId"));
        assertEquals("http://127.0.0.1/Bo", opened.getStringExtra("head_img"));
        // Building an activity from the started intent checks that MyCitiesActivity reads the
        // nickname extra.
        MyCitiesActivity member = Robolectric.buildActivity(MyCitiesActivity.class, opened).setup().get();
        assertEquals("Bo", ((TextView) member.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void backImageClosesTheList() {
        GetCouponListActivity activity = open("Spring coupon", 3, 7, 1);
        // No await: the back image works before any answer has arrived.
        activity.findViewById(R.id.img_back_trans).performClick();
        assertTrue(activity.isFinishing());
    }
}
