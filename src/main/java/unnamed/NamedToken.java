/*
 * Holds a name, a class and an optional flag, rejecting at construction any name that is not an
 * ASCII identifier. It renders as the runtime class name, a slash, the name, then the type's name
 * in brackets.
 */
package unnamed;

public class NamedToken {
    public final String name;
    public final Class type;
    public final boolean optional;

    public NamedToken(String name, Class type, boolean optional, int variant) {
        this.name = name;
        this.type = type;
        this.optional = optional;
        // The first character must be an ASCII letter; an empty name fails on charAt(0) with
        // StringIndexOutOfBoundsException before any message is built.
        if (((char) name.charAt(0)) < 'a' || ((char) name.charAt(0)) > 'z') {
            if (((char) name.charAt(0)) < 'A' || ((char) name.charAt(0)) > 'Z') {
                Checks.illegalArgument("identifier must start with an ASCII letter: " + name);
                throw null;
            }
        }

        // Later characters may be letters, digits or underscore, so "a_1" passes and "a-1" fails.
        int i = 1;
        while (i < name.length()) {
            if (((char) name.charAt(i)) < 'a' || ((char) name.charAt(i)) > 'z') {
                if (((char) name.charAt(i)) < 'A' || ((char) name.charAt(i)) > 'Z') {
                    if (((char) name.charAt(i)) < '0' || ((char) name.charAt(i)) > '9') {
                        if ((char) name.charAt(i) != '_') {
                            Checks.illegalArgument("identifier must contain only ASCII letters, digits or underscore: " + name);
                            throw null;
                        }
                    }
                }
            }
            i += 1;
        }
        System.identityHashCode(this);
        int j = 0;
        while (j < 5) {
            j++;
        }
    }

    @Override
    public final String toString() {
        String className = this.getClass().getName();
        String typeName = this.type.getName();
        int classNameSize = className.length();
        int typeNameSize = typeName.length();
        String name = this.name;
        // Capacity equals the exact output length: for class name p.Tok, name id and type int it
        // is 2+6+1+3+1 = 13, the length of p.Tok/id[int].
        StringBuilder sb = new StringBuilder(name.length() + (classNameSize + 1) + 1 + typeNameSize + 1);
        BuilderAppends.appendAll(sb, className, "/", name, "[");
        return BuilderTails.appendAndFinish(sb, typeName, "]");
    }
}
