package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import java.util.ArrayList;

import kotlin.Pair;
import ui.courses.handlers.ClickHandler;

/**
 * Shows achievement rows, each an image and a name. The images and names come from the
 * "image_res_id" and "names" argument arrays.
 */
public final class AchievementDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(a0());
        LayoutInflater layoutInflater = this.S;
        View inflate = (layoutInflater == null ? W(null) : layoutInflater).inflate(R.layout.achieved_dialog, null);
        ((Button) inflate.findViewById(R.id.okButton)).setOnClickListener(new ClickHandler(this));
        Bundle arguments = this.l;
        // If either array is missing, the dialog still shows, but its list is never given an
        // adapter.
        if (arguments != null) {
            int[] intArray = arguments.getIntArray("image_res_id");
            if (intArray != null) {
                Bundle namesArguments = this.l;
                if (namesArguments != null) {
                    String[] stringArray = namesArguments.getStringArray("names");
                    if (stringArray != null) {
                        // The two arrays are paired by index. names must be at least as long as
                        // image_res_id, or stringArray[i] throws. Extra names are ignored.
                        ArrayList arrayList = new ArrayList(intArray.length);
                        int i = 0;
                        for (int resId : intArray) {
                            arrayList.add(new Pair(Integer.valueOf(resId), stringArray[i]));
                            i++;
                        }
                        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new AchievementDialogAdapter(arrayList);
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setHasFixedSize(true);
                        // A grid with span count 1 lays the rows out in a single column.
                        recyclerView.setLayoutManager(new GridLayoutManager(a0(), 1));
                        adapter.a.b();
                    }
                }
            }
        }
        AlertController.AlertParams params = builder.a;
        // The inflated layout becomes the dialog's whole content. The OK button listener was
        // attached before this.
        params.o = inflate;
        params.k = true;
        Dialog dialog = builder.a();
        dialog.show();
        return dialog;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
