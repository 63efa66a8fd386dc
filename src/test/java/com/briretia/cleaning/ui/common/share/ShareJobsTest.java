/*
 * Robolectric test that shows the share popup over a freshly built launcher screen. It checks
 * which choices the popup lists and that tapping one hands the chosen platform, link, title and
 * thumbnail to ShareAction, which the test then reads through its lastShare field.
 */
package com.briretia.cleaning.ui.common.share;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.ui.project.Steps;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.briretia.cleaning.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Share: the popup lists its choices and a choice reaches the share service with the link. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, even one that fails.
        TestServer.settle();
    }

    @Test
    public void choiceSharesTheLink() throws Exception {
        // The stub server's base URL is used to build both the thumbnail address and the shared
        // link.
        String url = TestServer.start().url();
        // nothing in the app opens the popup yet, so it is shown over the launcher screen
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new XPopup.Builder(host).asCustom(new SharePopWindow(host, 0, "", "洁管云", url + "/files/logo.png",
                url + "/app", "1")).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.recly_view);
        // Three choices are listed; row 1, the middle one, is tapped below.
        assertEquals(3, Steps.count(choices));
        assertEquals("微信好友", Steps.text(Steps.row(choices, 0), R.id.tv_name));
        assertEquals("微信朋友圈", Steps.text(Steps.row(choices, 2), R.id.tv_name));

        click(Steps.row(choices, 1));
        ShareAction share = ShareAction.lastShare;
        // The middle row maps to QQ.
        assertEquals(SHARE_MEDIA.QQ, share.getPlatform());
        assertEquals(url + "/app", share.getWeb().toUrl());
        assertEquals("洁管云", share.getWeb().getTitle());
        // "tonic" is not one of the arguments given to the popup above.
        assertEquals("tonic", share.getWeb().getDescription());
        assertEquals(url + "/files/logo.png", share.getWeb().getThumbImage().toUrl());
        // Choosing a platform also dismisses the popup.
        assertFalse(dialog.isShowing());
    }
}
