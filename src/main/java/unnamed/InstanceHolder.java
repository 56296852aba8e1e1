/*
 * Lazily creates one shared InstanceHolder through InstanceFactory, using double-checked locking
 * on the class. DEFAULT_INSTANCE is a separate instance built when the class loads.
 */
package unnamed;

public final class InstanceHolder {
    public static final InstanceHolder DEFAULT_INSTANCE;
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built object.
     */
    public static volatile InstanceHolder instance;

    static {
        DEFAULT_INSTANCE = new InstanceHolder();
    }
    public static InstanceHolder getInstance(){
        InstanceHolder obj = InstanceHolder.instance;
        if(obj == null){
            synchronized(InstanceHolder.class){
                if(InstanceHolder.instance== null){
                    // Makes sure RuntimeInit is initialized before the instance is created.
                    int flag = RuntimeInit.flag;
                    InstanceHolder.instance = InstanceFactory.create();
                }
                obj = InstanceHolder.instance;
            }
        }
        return obj;
    }

}
