/*
 * Reflection InvocationHandler that answers a protocol-negotiation interface by method name,
 * return type and argument count. It reports support, returns the configured protocol list, picks
 * the first peer protocol it also knows, and records the selected protocol or whether negotiation
 * was unsupported.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtocolNegotiator implements InvocationHandler {
    public final ArrayList protocols;
    public boolean unsupported;
    public String selectedProtocol;

    public ProtocolNegotiator(ArrayList arrayList) {
        this.protocols = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        // A null argument array for no-arg calls becomes an empty one, so the length checks below
        // work.
        if (objArr == null) {
            objArr = EmptyArrays.OBJECTS;
        }
        if (name.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        }
        if (name.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        } else if (name.equals("protocols") && objArr.length == 0) {
            return this.protocols;
        } else {
            if ((name.equals("selectProtocol") || name.equals("select")) && String.class == returnType && objArr.length == 1 && (objArr[0] instanceof List)) {
                List list = (List) objArr[0];
                int size = list.size();
                // Peer order wins: the first entry of the offered list that protocols contains is
                // chosen.
                for (int i = 0; i < size; i++) {
                    if (this.protocols.contains(list.get(i))) {
                        String str = (String) list.get(i);
                        this.selectedProtocol = str;
                        return str;
                    }
                }
                // With no overlap, the first configured protocol is chosen anyway; an empty
                // protocols list throws IndexOutOfBoundsException.
                String str2 = (String) this.protocols.get(0);
                this.selectedProtocol = str2;
                return str2;
            } else if ((name.equals("protocolSelected") || name.equals("selected")) && objArr.length == 1) {
                // Stores the peer's pick as given, without checking it against protocols.
                this.selectedProtocol = (String) objArr[0];
                return null;
            } else {
                // Any other method, such as equals or hashCode, is invoked on this handler; a
                // method that this handler's class cannot receive throws IllegalArgumentException.
                return method.invoke(this, objArr);
            }
        }
    }
}
