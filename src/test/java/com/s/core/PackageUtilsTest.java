/*
 * Robolectric tests of PackageUtils. They check the version code and name, package name and label
 * of the test app, and the channel taken from a META-INF/channel- entry inside the APK that
 * sourceDir points to. Tests build small zip files and point sourceDir at them.
 */
package com.s.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.s.core.utils.PackageUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private void apkWith(String... entries) throws Exception {
        // The TemporaryFolder rule deletes this file after each test.
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                // Entries are empty; only their names are read.
                zip.closeEntry();
            }
        }
        // Pointing sourceDir at the zip makes PackageUtils read it as the app's APK.
        context.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void readsTheManifestAndTheChannelEntry() throws Exception {
        PackageUtils utils = new PackageUtils(context);
        assertEquals(25, utils.getVersionCode());
        assertEquals("2.5", utils.getVersionName());
        assertEquals("com.s.demo", utils.getPackageName());
        assertEquals("UGOSDK Demo", utils.getAppName());

        // utils was created before this call, so getChannel must read sourceDir when it is called,
        // not at construction.
        apkWith("classes.dex", "META-INF/channel-ty-1001");
        // The META-INF/channel- prefix is removed, leaving ty-1001.
        assertEquals("ty-1001", utils.getChannel());
    }

    @Test
    public void noChannelEntryOrNoApkGivesNull() throws Exception {
        apkWith("classes.dex");
        assertNull(new PackageUtils(context).getChannel());
        // A path to a file that does not exist still gives null rather than an exception.
        context.getApplicationInfo().sourceDir = new File(folder.getRoot(), "missing.apk").getPath();
        assertNull(new PackageUtils(context).getChannel());
    }
}
