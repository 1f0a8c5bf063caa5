package com.jalvilio.vkadvanced;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    @Test
    public void loginWithTheSeededAccountOpensTheMainScreen() throws Exception {
        Phone phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
