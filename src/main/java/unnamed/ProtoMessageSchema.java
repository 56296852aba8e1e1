/*
 * Unpacks a flags value from the start of flagsString; getSyntax maps its bits to a ProtoSyntax.
 */
package unnamed;

public final class ProtoMessageSchema {
    public final String flagsString;
    public final int flags;
    public final Object[] objects;
    public final MessageInfo2 messageInfo;

    public ProtoMessageSchema(
            MessageInfo2 messageInfo, String flagsString, Object[] objects) {
        this.messageInfo = messageInfo;
        this.flagsString = flagsString;
        this.objects = objects;
        // flags 는 '\ud800' 이상의 char 에 13비트씩 나뉘어 이어진다
        char first = flagsString.charAt(0);
        // A first char below 0xD800 is the whole value. Otherwise each char from 0xD800 up adds
        // its low 13 bits, and the first smaller char ends the value; e.g. 0xE001 then 0x0002
        // gives 1 | (2 << 13) = 16385.
        if (first < '\ud800') {
            flags = first;
        } else {
            int value = first & 0x1fff;
            int shift = 13;
            int index = 1;
            char c;
            while ((c = flagsString.charAt(index++)) >= '\ud800') {
                value |= (c & 0x1fff) << shift;
                shift += 13;
            }
            flags = value | (c << shift);
        }

    }



    public final ProtoSyntax getSyntax() {
        int value = flags;
        // Bit 0 wins over bit 2, so 16385 is PROTO2; with neither bit set the result is PROTO3.
        if ((value & 1) != 0) return ProtoSyntax.PROTO2;
        if ((value & 4) == 4) {
            return ProtoSyntax.EDITIONS;
        }
        return ProtoSyntax.PROTO3;
    }
}
