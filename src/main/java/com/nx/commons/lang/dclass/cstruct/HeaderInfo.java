/*
 * Produces the fixed eight-byte class-file header: the four-byte magic number, then the two-byte
 * minor and major version numbers.
 */
package com.nx.commons.lang.dclass.cstruct;

import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 头部信息。
 */
public class HeaderInfo {

    /**
     * 魔数(magic)
     * 对于Java而言，固定值为"0xCAFEBABE"。
     */
    private final int magic;

    /**
     * 次版本号。
     */
    private final short minorVersion;

    /**
     * 主版本号。
     */
    private final short majorVersion;

    public HeaderInfo() {
        magic = 0xCAFEBABE;
        minorVersion = 0;
        // Major 50 with minor 0 sets the class-file format version that the loading JVM checks
        // before accepting the bytes.
        majorVersion = 50;
    }

    /**
     * 返回字节数组。
     * @return
     * @throws IOException
     */
    public byte[] toBinaryCode() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = null;
        try{
        	dos = new DataOutputStream(baos);
        	// DataOutputStream writes big-endian, which is the byte order the class-file format
        	// requires.
        	dos.writeInt(magic);
        	dos.writeShort(minorVersion);
        	dos.writeShort(majorVersion);
        }finally{
        	CloseUtil.close(dos);
        }
        return baos.toByteArray();
    }
}
