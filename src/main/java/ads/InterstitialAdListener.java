package ads;

/** Receives the events of a mediated ad; the listeners here pass none on. */
public interface InterstitialAdListener {
}
