package f.o.a.d.b.j;

/**
 * Stand-in for the device SDK (device identity for the services): nothing is collected.
 */
public class DeviceSdk {

    private static final DeviceSdk INSTANCE = new DeviceSdk();

    public static DeviceSdk getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
