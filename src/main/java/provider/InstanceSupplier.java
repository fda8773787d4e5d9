/*
 * A supplier with a single untyped get method; callers must cast the result.
 */
package provider;

/** Supplies an instance on each call. */
public interface InstanceSupplier {
    Object get();
}
