package net.welvetia.apps.services;

import net.welvetia.quotes.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * Large and extra-large screens both count as tablets.
 */
public class AndroidUtilTest extends AppTest {

    @Test
    @Config(qualifiers = "xlarge")
    public void extraLargeScreenIsTablet() {
        assertTrue(AndroidUtil.isTablet(app()));
    }
}
