/*
 * Robolectric test for the learning guide screen, driven by the test server's data. It waits for
 * the guide's three rows, then checks which rows show an image frame and which show a play button.
 * It then taps a picture and a video, and checks that each started intent carries the full file
 * URL built from the server's file base.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LearningAppTest extends ServerTest {
    @Test
    public void theGuideListsTheServersItemsAndTheirImageAndVideoOpen() throws Exception {
        Act_Learning_App guide = Robolectric.buildActivity(Act_Learning_App.class).setup().get();
        RecyclerView list = guide.rvList;
        waitUntil(() -> count(list) == 3);
        View first = row(list, 0);
        assertEquals("صفحه اصلی", ((TextView) first.findViewById(R.id.tvtitle)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.rlImg).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ivPlay).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.rlImg).getVisibility());

        // A tap on the whole row opens the picture viewer, while the video opens only from the
        // play icon inside row 1.
        row(list, 0).performClick();
        Intent picture = shadowOf(guide).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), picture.getComponent().getClassName());
        // The expected URL is the server's file base joined with the item's relative path, and it
        // is passed as a one-element list, so the screen must build the full URL itself.
        assertEquals(Collections.singletonList(server.fileUrl() + "guide/home.png"), picture.getStringArrayListExtra("img_url"));

        row(list, 1).findViewById(R.id.ivPlay).performClick();
        Intent video = shadowOf(guide).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(server.fileUrl() + "guide/video.mp4", video.getStringExtra("file_name"));
    }
}
