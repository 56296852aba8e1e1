package unnamed;

public final class a5 implements ai2
{
    public final b5 frameReader;
    public final ByteArrayReader buffer;
    public boolean headerWritten;

    public a5()
    {
        this.frameReader = new b5(null, (byte) 0);
        this.buffer = new ByteArrayReader(2786);
    }

    @Override
    public final boolean b(bi2 input)
    {
        fr1 peekInput = (fr1) input;
        ByteArrayReader scratch = new ByteArrayReader(10);
        int startPos = 0;

        // Skip leading ID3 tags.
        while(true)
        {
            peekInput.g(scratch.a, 0, 10, false);
            scratch.F(0);
            if(scratch.w() != 4801587)
            {
                break;
            }

            scratch.G(3);
            int length = scratch.t();
            startPos += 10 + length;
            peekInput.b(length, false);
        }

        peekInput.f = 0;
        peekInput.b(startPos, false);

        // Look for four consecutive sync frames within the search window.
        int headerPos = startPos;
        int validFramesCount = 0;

        while(true)
        {
            peekInput.g(scratch.a, 0, 6, false);
            scratch.F(0);
            int syncBits = scratch.z();

            if(syncBits != 2935)
            {
                validFramesCount = 0;
                peekInput.f = 0;
                headerPos++;
                if(headerPos - startPos >= 8192)
                {
                    return false;
                }

                peekInput.b(headerPos, false);
            }
            else
            {
                validFramesCount++;
                if(validFramesCount >= 4)
                {
                    return true;
                }

                int frameSize;
                byte[] header = scratch.a;

                if(header.length < 6)
                {
                    frameSize = -1;
                }
                else
                {
                    int frameSizeData = (header[2] & 7) << 8 | header[3] & 0xFF;
                    int version = (header[5] & 0xF8) >> 3;
                    if(version > 10)
                    {
                        frameSize = (frameSizeData + 1) * 2;
                    }
                    else
                    {
                        int sampleRateIndex = (header[4] & 0xC0) >> 6;
                        int bitrateIndex = header[4] & 0x3F;
                        frameSize = FutureUtils.v(sampleRateIndex, bitrateIndex);
                    }
                }

                if(frameSize == -1)
                {
                    return false;
                }

                peekInput.b(frameSize - 6, false);
            }
        }
    }

    @Override
    public final void i(ci2 output)
    {
        z28 trackIdGeneratory = new z28(0, 1);

        this.frameReader.e(output, trackIdGeneratory);

        output.x();

        MediaFormatKey key = new MediaFormatKey(-9223372036854775807L);
        output.m(key);
    }

    @Override
    public final int a(bi2 input, ReadBuffer readBuffer)
    {
        int bytesRead = ((fr1) input).read(this.buffer.a, 0, 2786);
        if(bytesRead == -1)
        {
            return -1;
        }

        this.buffer.F(0);
        this.buffer.E(bytesRead);

        if(!this.headerWritten)
        {
            b5 reader = this.frameReader;

            int flags = 4;
            long firstSampleTimestampUs = 0L;

            reader.h(flags, firstSampleTimestampUs);
            this.headerWritten = true;
        }

        this.frameReader.a(this.buffer);
        return 0;
    }

    @Override
    public final void c(long position, long timeUs)
    {
        this.headerWritten = false;
        this.frameReader.b();
    }

    @Override
    public final void release()
    {
    }
}
