/*
 * Collects attributes in insertion order and writes them as a two-byte count followed by each
 * attribute's complete bytes, with constants resolved through the given pool. An empty pool yields
 * only a zero count of two bytes.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.util.CloseUtil;
import com.nx.commons.lang.util.CollectionUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class AttributePool {

    private final List<AttributeInfo> lstAttributeInfo = CollectionUtil.newArrayList();

    /**
     * Duplicates are kept, so the same attribute added twice is written twice.
     */
    public void addAttribute(AttributeInfo info) {
        lstAttributeInfo.add(info);
    }

    public byte[] toBinaryCode(ConstantPool pool) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(baos);
            dos.writeShort(lstAttributeInfo.size());
            for(AttributeInfo info : lstAttributeInfo) {
                dos.write(info.toBinaryCode(pool));
            }
        } finally {
            CloseUtil.close(dos);
        }
        return baos.toByteArray();
    }
}
