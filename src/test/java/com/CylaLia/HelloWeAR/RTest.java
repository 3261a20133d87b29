/*
 * Robolectric tests that start the package's launcher activity and check its resources: generated
 * constants resolve to their own names, the launcher shows the right label and icons, the window
 * theme is full screen and translucent, and the file-provider paths XML is present.
 */
package com.CylaLia.HelloWeAR;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    /**
     * requireNonNull makes a missing launcher intent fail when the test class is built. setup()
     * runs the activity's lifecycle so the window exists before the tests read it.
     */
    Activity app = Robolectric.buildActivity(Activity.class, java.util.Objects.requireNonNull(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.CylaLia.HelloWeAR"))).setup().get();

    @Test
    public void constantsNameTheirResources() throws Exception {
        // Dots become underscores before the split, so "pkg:style/A.B" gives "style/A_B", which
        // matches field B's name A_B under type style.
        for (var r : new Class<?>[] {R.class, com.CylaLia.HelloWeAR.resources.R.class, com.vuforia.engine.ext.R.class})
            for (var type : r.getClasses())
                for (var f : type.getFields())
                    assertEquals(type.getSimpleName() + "/" + f.getName(), app.getResources().getResourceName(f.getInt(null)).replace('.', '_').split(":")[1]);
    }

    @Test
    public void launcherShowsNameAndIcons() {
        assertEquals("HelloWeAR", app.getString(R.string.app_name));
        assertEquals("HelloWeAR", app.getTitle());
        for (int id : new int[] {R.mipmap.app_icon, R.mipmap.app_icon_round, R.drawable.app_banner})
            assertNotNull(app.getDrawable(id));
    }

    @Test
    public void themesAreFullScreenAndTranslucent() {
        var w = app.getWindow();
        assertTrue(w.hasFeature(Window.FEATURE_NO_TITLE) && (w.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The default of false means a theme without the attribute fails.
        assertTrue(app.obtainStyledAttributes(R.style.UnityThemeSelector_Translucent, new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void providerPathsHoldFiles() throws Exception {
        var x = app.getResources().getXml(R.xml.provider_paths);
        x.next();
        x.nextTag();
        assertEquals("paths", x.getName());
        x.nextTag();
        assertEquals("files-path", x.getName());
    }
}
