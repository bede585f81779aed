// Stand-in for the B4A RandomAccessFile library (anywheresoftware.b4a.randomaccessfile): RandomAccessFile, object
// blocks in a file (int32 length, 1 byte GZIP flag, then the record of B4XSerializator).
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RandomAccessFile {
    public long CurrentPosition;
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String name, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, name), readOnly ? "r" : "rw");
        CurrentPosition = 0;
    }

    /** Writes o at pos as one block, gzipped when compress is set; CurrentPosition moves past it. */
    public void WriteObject(Object o, boolean compress, long pos) throws IOException {
        byte[] b = B4XSerializator.toBytes(o);
        if (compress) {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(z)) {
                gz.write(b);
            }
            b = z.toByteArray();
        }
        file.seek(pos);
        file.writeInt(b.length);
        file.writeByte(compress ? 1 : 0);
        file.write(b);
        CurrentPosition = pos + 5 + b.length;
    }

    /** Reads the block at pos; CurrentPosition moves past it. */
    public Object ReadObject(long pos) throws Exception {
        file.seek(pos);
        byte[] b = new byte[file.readInt()];
        boolean compressed = file.readByte() == 1;
        file.readFully(b);
        CurrentPosition = pos + 5 + b.length;
        if (compressed) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream gz = new GZIPInputStream(new ByteArrayInputStream(b))) {
                byte[] buf = new byte[4096];
                for (int n; (n = gz.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            b = out.toByteArray();
        }
        return B4XSerializator.fromBytes(b);
    }

    /** java.io.RandomAccessFile is unbuffered: every write has already reached the file. */
    public void Flush() { }

    public void Close() throws IOException { file.close(); }
}
