package net.welvetia.quotes;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the launcher opens the list of the bundled quotes and, on a first run on a device whose
 * language the app lacks, asks for a language.
 */
public class AppStartTest extends AppTest {

    @Test
    @Config(qualifiers = "fr")
    public void launcherShowsBundledQuotesAndAsksForLanguage() throws Exception {
        Intent intent = launcher();
        ListActivity activity = launch(ListActivity.class, intent);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());
        TextView content = (TextView) list.getChildAt(0).findViewById(R.id.txtContent);
        assertTrue(content.getText().toString().contains("Learning without thought is labor lost"));
        assertEquals("Quotes", activity.getTitle().toString());
        // Job 22: the ads stand-in never loads an ad, so the banner stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.adMob).getVisibility());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
