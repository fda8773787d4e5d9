/*
 * Loads a word list from the app's assets into memory. The Context is used only to open the asset.
 * load must run before words holds anything, and it can run again to reread the file.
 */
package app.dao;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * The dictionary that formed words are checked against: every word of the built-in puzzles, one
 * per line of the asset words.txt. words stays empty until load has run.
 */
public final class WordDao {
    public final Context context;
    public List<String> words = new ArrayList<>();

    public WordDao(Context context) {
        this.context = context;
    }

    public void load() {
        List<String> loaded = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("words.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Empty lines are dropped; every other line is kept as read, without trimming.
                if (!line.isEmpty()) {
                    loaded.add(line);
                }
            }
        } catch (IOException e) {
            Logger.logException(e);
            return;
        }
        // words is replaced only after a full read, so a failed read keeps the old list.
        words = loaded;
    }
}
