package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

/**
 * The support ticket of the product named by the "product_uuid" extra, shown by Frg_TicketFani. It opens
 * the file picker when the page asks for it (upload_file_comment) and hands the picked file and the back
 * key to the page.
 */
public class Act_TicketFani extends BaseActivity {
    static final int FILE_SELECT_CODE = 1021;
    public Frg_TicketFani fragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.fl_view);
        setContentView(frame);
        fragment = (Frg_TicketFani) getSupportFragmentManager().findFragmentById(R.id.fl_view);
        if (fragment == null) {
            fragment = new Frg_TicketFani();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_view, fragment).commit();
        }
    }

    /**
     * Images, videos and audio files: the kinds of file that the page takes.
     */
    @Override
    public void onMessageEvent(Object object) {
        if (object instanceof EventModel && ((EventModel) object).getType() == EventModel.TYPE_MODEL.upload_file_comment) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "audio/*"});
            startActivityForResult(intent, FILE_SELECT_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (fragment.onBackPressed()) super.onBackPressed();
    }
}
