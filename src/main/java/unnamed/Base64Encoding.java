/*
 * Converts between bytes and text using a 64-character alphabet, with '=' as the default padding
 * character. Encoding turns every full three-byte group into four characters and hands any shorter
 * tail to encodeChunkTo. Decoding strips trailing padding, checks the remaining length against the
 * alphabet's validPadding table, and rebuilds up to three bytes from each group of up to four
 * characters. withAlphabet builds a new instance, so the alphabet and the padding are swapped
 * together.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoding extends PaddedEncoding {
   public Base64Encoding(String name, String alphabetChars) {
      this(new EncodingAlphabet(name, alphabetChars.toCharArray()), Character.valueOf('='));
   }

   @Override
   public final int decode(byte[] target, CharSequence chars) throws DecodingFailure {
      CharSequence trimmed = trimTrailingPadding(chars);
      int length = trimmed.length();
      EncodingAlphabet alphabet = this.alphabet;
      // The table is indexed by length modulo the chunk size, so a length it rejects never reaches
      // the loop, which reads charIndex + 1 without a bounds check.
      if (!alphabet.validPadding[length % alphabet.charsPerChunk]) {
         throw new DecodingFailure("Invalid input length " + trimmed.length());
      }

      int charIndex = 0;
      int bytesWritten = 0;
      // Each pass packs 6-bit values into a 24-bit chunk: two chars give one byte, three give two
      // and four give three. For example, 3 trailing chars add 2 bytes and advance charIndex by 3.
      // The caller must size target for the result.
      while (charIndex < trimmed.length()) {
         int chunk = alphabet.decode(trimmed.charAt(charIndex)) << 18;
         chunk = alphabet.decode(trimmed.charAt(charIndex + 1)) << 12 | chunk;
         target[bytesWritten++] = (byte)(chunk >>> 16);
         if (charIndex + 2 < trimmed.length()) {
            chunk |= alphabet.decode(trimmed.charAt(charIndex + 2)) << 6;
            target[bytesWritten++] = (byte)(chunk >>> 8 & 255);
            if (charIndex + 3 < trimmed.length()) {
               chunk |= alphabet.decode(trimmed.charAt(charIndex + 3));
               target[bytesWritten++] = (byte)(chunk & 255);
               charIndex += 4;
            } else {
               charIndex += 3;
            }
         } else {
            charIndex += 2;
         }
      }

      return bytesWritten;
   }

   @Override
   public final void encodeBlockTo(StringBuilder target, byte[] bytes, int length) throws IOException {
      int bytesLength = bytes.length;
      Checks.checkPositionIndexes(0, length, bytesLength);
      int index = 0;

      int chunk;
      for(int remaining = length; remaining >= 3; remaining -= 3) {
         chunk = (bytes[index] & 255) << 16;
         int thirdIndex = index + 2;
         chunk = chunk | (bytes[index + 1] & 255) << 8 | bytes[thirdIndex] & 255;
         EncodingAlphabet alphabet = this.alphabet;
         char[] firstChars = alphabet.chars;
         char[] chars = alphabet.chars;
         target.append(firstChars[chunk >>> 18]);
         target.append(chars[chunk >>> 12 & 63]);
         target.append(chars[chunk >>> 6 & 63]);
         target.append(chars[chunk & 63]);
         index += 3;
      }

      // For example, length 7 gives two full groups (6 bytes, 8 chars) and hands the single byte
      // at index 6 to encodeChunkTo.
      if (index < length) {
         this.encodeChunkTo(index, length - index, target, bytes);
      }

   }

   @Override
   public final TextEncoding withAlphabet(EncodingAlphabet alphabet, Character paddingChar) {
      return new Base64Encoding(alphabet, paddingChar);
   }

   public Base64Encoding(EncodingAlphabet alphabet, Character paddingChar) {
      super(alphabet, paddingChar);
      Checks.checkArgument(alphabet.chars.length == 64);
   }
}
