package com.jalriza.gjfsl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class sgTest {

    /** What the game received through sg.rock, oldest first. */
    private static List<String> received() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("--sg--")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launch() {
        sg activity = Robolectric.buildActivity(sg.class).setup().get();

        assertEquals(Arrays.asList("5 0 {\"fuckYouJava\":\"true\"}", "1 0 laterLogin"), received());
        assertEquals("com.jalriza.gjfsl", activity.getPackageName());
    }
}
