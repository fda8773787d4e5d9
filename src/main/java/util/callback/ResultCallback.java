package util.callback;

import s.d_2;

/**
 * Single-method callback that receives a d_2 result.
 */
public interface ResultCallback {

    void onResult(d_2 result);

}
