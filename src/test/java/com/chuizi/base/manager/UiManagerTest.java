/*
 * Starts a bare activity under Robolectric, passes UiManager.switcher a map holding a string, an
 * int, a boolean and a bean, and reads back the recorded start. It then checks the request code,
 * the target class, and that each map entry arrives as its own typed extra.
 */
package com.chuizi.base.manager;

import android.app.Activity;
import android.content.Intent;

import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiManagerTest {

    @Test
    public void eachEntryBecomesItsOwnExtraAndRequestCodesStartForResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserBean user = new UserBean();
        user.setRealName("赵清洁");
        Map<String, Object> map = new HashMap<>();
        map.put("id", "7");
        map.put("type", 2);
        map.put("isEdit", true);
        map.put("user", user);
        UiManager.switcher(activity, map, LoginActivity.class, 3141);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3141, started.requestCode);
        Intent intent = started.intent;
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        // The int and boolean must keep their types, since getIntExtra and getBooleanExtra fall
        // back to 0 and false for an extra stored under another type.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(true, intent.getBooleanExtra("isEdit", false));
        // The bean is read back through getSerializableExtra, so UserBean has to be Serializable
        // for this cast and name check to pass.
        assertEquals("赵清洁", ((UserBean) intent.getSerializableExtra("user")).getRealName());
    }
}
