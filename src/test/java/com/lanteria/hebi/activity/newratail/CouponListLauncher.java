/*
 * Shares CouponListDriver with the tests, so it opens and reads the activity exactly as they do;
 * it asserts nothing and writes only to standard output.
 */
package com.lanteria.hebi.activity.newratail;

import android.widget.TextView;

import com.lanteria.hebi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, outside the default test run: opens the member list with the extras given as
 * -DcouponName, -Daccount_id_admin, -DCoupon_ID and -Dtype against the server that the setting
 * hebi.server names, and prints the title and the rows that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListLauncher {

    @Test
    public void launch() throws Exception {
        // A missing or unparsable number property falls back to 0, and a missing couponName gives
        // a null extra.
        final GetCouponListActivity activity = CouponListDriver.open(System.getProperty("couponName"),
                Integer.getInteger("account_id_admin", 0), Integer.getInteger("Coupon_ID", 0), Integer.getInteger("type", 0));
        // img_dialog also hides after a network error, so output with no rows can mean a failed
        // request as well as an empty list.
        CouponListDriver.await(() -> CouponListDriver.loaded(activity));
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.tv_coupon_name)).getText());
        for (String row : CouponListDriver.rows(activity)) {
            System.out.println("row: " + row);
        }
    }
}
