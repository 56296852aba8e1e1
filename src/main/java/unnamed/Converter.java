/*
 * Declares conversion of a Mutex into a MapperElement and redeclares hashCode.
 */
package unnamed;

public interface Converter extends ConverterBase {
    @Override
    int hashCode();

    MapperElement convert(Mutex mpegAudioHeader);
}
