package androidx.fragment.app;

/** A DialogFragment; o0 and p0 say whether it was dismissed and whether it was shown by its own code. */
public class m_2 extends DialogFragment {
    public boolean o0;
    public boolean p0;
}
