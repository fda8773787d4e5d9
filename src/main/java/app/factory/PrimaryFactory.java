/*
 * InstanceSupplier that builds a new PrimaryProduct on each get call, with one shared factory held
 * in PrimaryHolder.
 */
package app.factory;

import provider.InstanceSupplier;

public final class PrimaryFactory implements InstanceSupplier {
    public static final class PrimaryHolder {
        /**
         * Created by JVM class initialization on first access to PrimaryHolder.
         */
        public static final PrimaryFactory instance = new PrimaryFactory();
    }


    @Override
    public Object get() {
        return new PrimaryProduct();
    }
}
