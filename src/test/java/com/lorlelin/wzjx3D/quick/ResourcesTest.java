/*
 * Checks that the R class generated for this package resolves to the app's own resources: the app
 * name, a tip string, the loading layout with its image view, and a loading drawable.
 */
package com.lorlelin.wzjx3D.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void idsOfRNameTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("wzjx3D", context.getString(R.string.app_name));
        assertEquals("提示", context.getString(R.string.funcell_tip));
        // Inflating with a null parent is enough here, since only the child view's id is looked
        // up.
        View loading = LayoutInflater.from(context).inflate(R.layout.qk_game_view_loading, null);
        assertNotNull(loading.findViewById(R.id.qk_img_loading));
        assertNotNull(context.getDrawable(R.drawable.qk_game_load08));
    }
}
