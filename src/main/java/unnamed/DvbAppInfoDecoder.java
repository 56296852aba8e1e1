/*
 * Decodes a DVB application information section into Metadata that holds AppInfoTable entries. A
 * BitReader reads the section header, skips a common descriptor loop, then walks the application
 * records, each with its own descriptor loop. Within a record, tag 2 with label 3 gives a first
 * string and tag 21 gives a second. An entry is added only when both strings are found. It returns
 * null when the first byte does not match or no record is complete.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class DvbAppInfoDecoder extends ColorSpaces {

    @Override
    public final Metadata decode(Dataset inputBuffer, ByteBuffer buffer) {

        // Any other first byte returns null without further reading.
        if (buffer.get() == 116) {
            // The reader starts at array index 0, so it reads the checked byte again; the 12 bits
            // skipped next cover that byte and four more bits.
            BitReader data = new BitReader(buffer.array(), buffer.limit());
            data.skipBits(12);
            int sectionLength = data.readBits(12);
            // Positions are in bytes, and the last 4 bytes of the section are kept out of the
            // record loop. For example, reader at byte 3 with sectionLength 100 gives
            // sectionDataEnd 99.
            int sectionDataEnd = data.getBytePosition() + sectionLength - 4;
            data.skipBits(44);
            int descriptorsLoopLength = data.readBits(12);
            data.skipBytes(descriptorsLoopLength);
            // These 16 bits are skipped, not read as a length, so the record loop is bounded only
            // by sectionDataEnd.
            data.skipBits(16);
            ArrayList<AppInfoTable> serviceVideoInfoRecords = new ArrayList<>();

            while (data.getBytePosition() < sectionDataEnd) {
                data.skipBits(48);
                int applicationType = data.readBits(8);
                data.skipBits(4);
                int applicationDescriptorLength = data.readBits(12);
                // This is a byte position; setPosition takes bits, hence the *8 when realigning
                // below.
                int applicationDescriptorsEnd = data.getBytePosition() + applicationDescriptorLength;
                String serviceProviderName = null;
                String applicationName = null;

                while (data.getBytePosition() < applicationDescriptorsEnd) {
                    int applicationDescriptorTag = data.readBits(8);
                    int applicationDescriptorDataLength = data.readBits(8);
                    int applicationDescriptorEnd = data.getBytePosition() + applicationDescriptorDataLength;
                    // Only label 3 is parsed. Its payload is read as repeated pairs: a
                    // length-prefixed string, then a count of length-prefixed parameters that are
                    // skipped. If the pair repeats, the last string wins.
                    if (applicationDescriptorTag == 2) {
                        int transportProtocolLabel = data.readBits(16);
                        data.skipBits(8);
                        if (transportProtocolLabel == 3) {
                            while (data.getBytePosition() < applicationDescriptorEnd) {
                                int urlBytesLength = data.readBits(8);
                                Charset charset = Charsets2.DEFAULT;
                                byte[] urlBytes = new byte[urlBytesLength];
                                data.readBytes(urlBytesLength, urlBytes);
                                serviceProviderName = new String(urlBytes, charset);
                                int numberOfParameters = data.readBits(8);

                                for (int i = 0; i < numberOfParameters; ++i) {
                                    int parameterLength = data.readBits(8);
                                    data.skipBytes(parameterLength);
                                }
                            }
                        }
                    } else if (applicationDescriptorTag == 21) {
                        Charset charset = Charsets2.DEFAULT;
                        byte[] nameBytes = new byte[applicationDescriptorDataLength];
                        data.readBytes(applicationDescriptorDataLength, nameBytes);
                        applicationName = new String(nameBytes, charset);
                    }

                    // Jumps to the descriptor's end however much was read, so unknown tags or
                    // partly read payloads cannot misalign the next tag.
                    data.setPosition(applicationDescriptorEnd * 8);
                }

                // Realigns to the record's end the same way, ignoring any leftover bytes.
                data.setPosition(applicationDescriptorsEnd * 8);
                if (serviceProviderName != null && applicationName != null) {
                    // The strings are joined with no separator; for example "a/" and "b.html" give
                    // "a/b.html".
                    serviceVideoInfoRecords.add(new AppInfoTable(applicationType, serviceProviderName.concat(applicationName)));
                }
            }

            // An empty list gives null, not empty Metadata.
            if (!serviceVideoInfoRecords.isEmpty()) {
                return new Metadata(serviceVideoInfoRecords);
            }
        }

        return null;
    }

}
