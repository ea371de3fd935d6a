// Stand-in for the vendor JBIG decoder (com.converter.pack), which cannot be had: DoConvert
// writes nothing and returns -1 (failure).
package com.converter.pack;

public class JBigInflateConverter {

    public int DoConvert(String inJbigPath, String outBmpPath) {
        return -1;
    }
}
