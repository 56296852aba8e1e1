/*
 * Message type with name, label and details fields, whose setters record in bitField0 which fields
 * have been set. q answers requests from the le9 base by number: whether the message is
 * initialized, its schema info, a new instance, a new t3d builder, the shared default instance, or
 * the lazily built parser.
 */
package unnamed;

public final class SettingsMessage extends le9
{
    private static volatile wg9 parser;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private int bitField0;
    private y3d details;
    private String name = "";
    private String label = "";


    static
    {
        // Runs when the class loads, so the default instance is registered with le9.m before
        // newBuilder() or q() use it.
        le9.m(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static t3d newBuilder()
    {
        return (t3d) DEFAULT_INSTANCE.h();
    }

    @Override
    public final Object q(int method)
    {
        // Each case value is method - 1. So method 1 yields the byte 1, method 3 the eh9 info, and
        // so on up to method 7 for the parser. Method 2 and any unlisted value reach throw null,
        // which raises NullPointerException.
        switch(method - 1)
        {
            case 0:
                return (byte) 1;
            case 2:
            {
                Object[] objects = {"", "", "", ""};
                return new eh9(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SettingsMessage();
            case 4:
                return new t3d(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
            {
                // Lazily creates the shared parser with double-checked locking.
                wg9 result = parser;
                if(result == null)
                {
                    synchronized(SettingsMessage.class)
                    {
                        // The second read inside the lock stops two threads that both saw null
                        // from each creating a parser. parser is volatile, so other threads see
                        // the fully built instance.
                        result = parser;
                        if(result == null)
                        {
                            result = new LazyParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            default:
                throw null;
        }
    }

    public final String getName()
    {return this.name;}

    public final void setDetails(y3d value)
    {
        this.details = value;
        // Bit 2 marks details, bit 1 name and bit 4 label. Unlike the string setters, this one
        // accepts null.
        this.bitField0 |= 2;
    }

    public final void setLabel(String value)
    {
        // getClass() throws NullPointerException for a null value before the bit or the field
        // changes.
        value.getClass();
        this.bitField0 |= 4;
        this.label = value;
    }

    public final void setName(String value)
    {
        value.getClass();
        this.bitField0 |= 1;
        this.name = value;
    }
}
