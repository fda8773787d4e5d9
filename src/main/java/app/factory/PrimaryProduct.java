package app.factory;

/** What PrimaryFactory makes. */
public class PrimaryProduct {
}
