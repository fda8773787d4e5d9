package ads.mediation;

/** Forwards a custom event's ad events; the listeners here pass none on. */
public interface MediationBannerListener {
}
