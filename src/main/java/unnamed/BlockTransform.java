package unnamed;

/**
 * One bitsliced step over a CipherState; the steps work on the state's words, not on the arrays.
 */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
