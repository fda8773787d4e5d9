package app.factory;

/** What SecondaryFactory makes. */
public class SecondaryProduct {
}
