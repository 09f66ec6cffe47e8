import java.net.URL;
import java.net.URLClassLoader;

/**
 * The test host's system class loader. Resources built with the public constructor (the app's MResource) inflate
 * drawables by class name through the system class loader; under Robolectric the framework classes asked of it must
 * come from the running sandbox, not from the plain android-all jar on the class path.
 */
public class SandboxFirstLoader extends URLClassLoader {
    static {
        ClassLoader.registerAsParallelCapable();
    }

    public SandboxFirstLoader(ClassLoader parent) {
        super(new URL[0], parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.") || name.startsWith("com.android.")) {
            ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
            if (sandbox != null && sandbox != this && sandbox != getParent()
                    && sandbox.getClass().getName().startsWith("org.robolectric")) {
                return sandbox.loadClass(name);
            }
        }
        return super.loadClass(name, resolve);
    }
}
