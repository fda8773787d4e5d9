package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

/** A FragmentActivity; r gives its fragment manager. */
public abstract class r_2 extends AppCompatActivity {
    public d0_2 r() {
        return new d0_2(getSupportFragmentManager());
    }
}
