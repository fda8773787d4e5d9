/*
 * InstanceSupplier that builds a new SecondaryProduct on each get call, with one shared factory
 * held in SecondaryHolder.
 */
package app.factory;

import provider.InstanceSupplier;

public final class SecondaryFactory implements InstanceSupplier {
    public static final class SecondaryHolder {
        /**
         * Created by JVM class initialization on first access to SecondaryHolder.
         */
        public static final SecondaryFactory instance = new SecondaryFactory();
    }

    @Override
    public Object get() {
        return new SecondaryProduct();
    }
}
