/*
 * Shows a dialog listing newly earned achievements, each as an image and a name in a single
 * column. newInstance packs the achievements into two parallel argument arrays. onCreateDialog
 * unpacks them into image–name pairs for an AchievementDialogAdapter. If either array is missing,
 * the dialog still opens with its layout and OK button, but no adapter is set on the list.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import java.util.ArrayList;
import java.util.List;

import app.model.LocalAchievement;

import kotlin.Pair;
import ui.courses.handlers.ClickHandler;

public final class AchievementDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.achieved_dialog, null);
        view.findViewById(R.id.okButton).setOnClickListener(new ClickHandler(this));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match the ones written by newInstance.
            int[] intArray = arguments.getIntArray("image_res_id");
            if (intArray != null) {
                Bundle namesArguments = getArguments();
                if (namesArguments != null) {
                    String[] stringArray = namesArguments.getStringArray("names");
                    if (stringArray != null) {
                        // Pairs are built by walking the image array and indexing names in step.
                        // This requires the names array to be at least as long, which newInstance
                        // ensures by sizing both arrays from the same list.
                        ArrayList arrayList = new ArrayList(intArray.length);
                        int i = 0;
                        for (int resId : intArray) {
                            arrayList.add(new Pair(Integer.valueOf(resId), stringArray[i]));
                            i++;
                        }
                        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new AchievementDialogAdapter(arrayList);
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setHasFixedSize(true);
                        // A grid with a span count of 1 lays the rows out as a single column.
                        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        
        builder.setView(view);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        // The dialog is shown here, before it is handed back to the fragment.
        dialog.show();
        return dialog;
    }

    /** The dialog for the trophies just earned: their images and names. */
    public static AchievementDialog newInstance(List<LocalAchievement> achievements) {
        // Index i in both arrays describes the same achievement, and onCreateDialog relies on that
        // pairing.
        int[] imageResIds = new int[achievements.size()];
        String[] names = new String[achievements.size()];
        for (int i = 0; i < achievements.size(); i++) {
            imageResIds[i] = achievements.get(i).resId;
            names[i] = achievements.get(i).name;
        }
        Bundle arguments = new Bundle();
        arguments.putIntArray("image_res_id", imageResIds);
        arguments.putStringArray("names", names);
        AchievementDialog dialog = new AchievementDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
