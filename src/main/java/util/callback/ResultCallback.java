package util.callback;

import com.google.android.gms.common.api.Result;

/**
 * Single-method callback that receives a Result.
 */
public interface ResultCallback {

    void onResult(Result result);

}
