/*
 * Holds a fixed table of 48 symbol versions. Each version gives the symbol's row and column size,
 * its data region size and its error correction block layout, and the constructor derives the
 * total codeword count from that layout. The table is built once into VERSIONS when the class
 * loads. Versions 1 to 24 are square and versions 25 to 48 are rectangular.
 */
package app.core;

public final class SymbolVersion {
    /**
     * Built once when the class loads. Entry i has versionNumber i + 1, so version n is found at
     * index n - 1. Every caller shares this array, so writing to it changes the table for all of
     * them.
     */
    public static final SymbolVersion[] VERSIONS = buildVersions();
    /**
     * Ranges from 1 to 48 in the table below, and is also the whole text of toString.
     */
    public final int versionNumber;
    /**
     * Full symbol height and width. Rows and columns are equal for versions 1 to 24 and differ for
     * versions 25 to 48.
     */
    public final int symbolSizeRows;
    public final int symbolSizeColumns;
    /**
     * Not always the symbol size minus 2. That holds for versions 1 to 9 (for example, 10 against
     * 8), but version 10 pairs a 32-row symbol with 14, so neither value can be derived from the
     * other.
     */
    public final int dataRegionSizeRows;
    public final int dataRegionSizeColumns;
    public final EcBlockGroup ecBlocks;
    /**
     * Sum over every block entry of count × (dataCodewords + ecCodewordsPerBlock), fixed in the
     * constructor.
     */
    public final int totalCodewords;

    public SymbolVersion(int versionNumber, int symbolSizeRows, int symbolSizeColumns, int dataRegionSizeRows, int dataRegionSizeColumns, EcBlockGroup ecBlocks) {
        this.versionNumber = versionNumber;
        this.symbolSizeRows = symbolSizeRows;
        this.symbolSizeColumns = symbolSizeColumns;
        this.dataRegionSizeRows = dataRegionSizeRows;
        this.dataRegionSizeColumns = dataRegionSizeColumns;
        this.ecBlocks = ecBlocks;
        // One error correction count per block is shared by all entries in the group, while each
        // entry has its own count and data size. For example, a group with ecCodewordsPerBlock 5
        // and one entry of count 1 with 3 data codewords gives 1 × (3 + 5) = 8. A second entry of
        // count 2 with 4 data codewords would add 2 × (4 + 5) = 18, for a total of 26.
        int ecCodewordsPerBlock = ecBlocks.ecCodewordsPerBlock;
        int total = 0;
        // ecBlocks and its blocks array must not be null, or the constructor throws
        // NullPointerException.
        for (EcBlock block : (EcBlock[]) ecBlocks.blocks) {
            total += block.count * (block.dataCodewords + ecCodewordsPerBlock);
        }
        this.totalCodewords = total;
    }

    /**
     * Lists the versions in ascending order with no gaps, which the index rule on VERSIONS depends
     * on; adding or reordering entries must keep versionNumber equal to position plus one. Version
     * 24 is the only entry with two block entries; every other version has one.
     */
    private static SymbolVersion[] buildVersions() {
        // In versions 1 to 24 the square size grows from 10 to 144. From version 25 on, the rows
        // stay between 8 and 26 while the columns reach 144.
        return new SymbolVersion[]{new SymbolVersion(1, 10, 10, 8, 8,
                new EcBlockGroup(5, new EcBlock(1, 3, 6))),
                new SymbolVersion(2, 12, 12, 10, 10,
                        new EcBlockGroup(7, new EcBlock(1, 5, 6))),
                new SymbolVersion(3, 14, 14, 12, 12,
                        new EcBlockGroup(10, new EcBlock(1, 8, 6))),
                new SymbolVersion(4, 16, 16, 14, 14,
                        new EcBlockGroup(12, new EcBlock(1, 12, 6))),
                new SymbolVersion(5, 18, 18, 16, 16,
                        new EcBlockGroup(14, new EcBlock(1, 18, 6))),
                new SymbolVersion(6, 20, 20, 18, 18,
                        new EcBlockGroup(18, new EcBlock(1, 22, 6))),
                new SymbolVersion(7, 22, 22, 20, 20,
                        new EcBlockGroup(20, new EcBlock(1, 30, 6))),
                new SymbolVersion(8, 24, 24, 22, 22,
                        new EcBlockGroup(24, new EcBlock(1, 36, 6))),
                new SymbolVersion(9, 26, 26, 24, 24,
                        new EcBlockGroup(28, new EcBlock(1, 44, 6))),
                new SymbolVersion(10, 32, 32, 14, 14,
                        new EcBlockGroup(36, new EcBlock(1, 62, 6))),
                new SymbolVersion(11, 36, 36, 16, 16,
                        new EcBlockGroup(42, new EcBlock(1, 86, 6))),
                new SymbolVersion(12, 40, 40, 18, 18,
                        new EcBlockGroup(48, new EcBlock(1, 114, 6))),
                new SymbolVersion(13, 44, 44, 20, 20,
                        new EcBlockGroup(56, new EcBlock(1, 144, 6))),
                new SymbolVersion(14, 48, 48, 22, 22,
                        new EcBlockGroup(68, new EcBlock(1, 174, 6))),
                new SymbolVersion(15, 52, 52, 24, 24,
                        new EcBlockGroup(42, new EcBlock(2, 102, 6))),
                new SymbolVersion(16, 64, 64, 14, 14,
                        new EcBlockGroup(56, new EcBlock(2, 140, 6))),
                new SymbolVersion(17, 72, 72, 16, 16,
                        new EcBlockGroup(36, new EcBlock(4, 92, 6))),
                new SymbolVersion(18, 80, 80, 18, 18,
                        new EcBlockGroup(48, new EcBlock(4, 114, 6))),
                new SymbolVersion(19, 88, 88, 20, 20,
                        new EcBlockGroup(56, new EcBlock(4, 144, 6))),
                new SymbolVersion(20, 96, 96, 22, 22,
                        new EcBlockGroup(68, new EcBlock(4, 174, 6))),
                new SymbolVersion(21, 104, 104, 24, 24,
                        new EcBlockGroup(56, new EcBlock(6, 136, 6))),
                new SymbolVersion(22, 120, 120, 18, 18,
                        new EcBlockGroup(68, new EcBlock(6, 175, 6))),
                new SymbolVersion(23, 132, 132, 20, 20,
                        new EcBlockGroup(62, new EcBlock(8, 163, 6))),
                new SymbolVersion(24, 144, 144, 22, 22,
                        new EcBlockGroup(62, new EcBlock(8, 156, 6), new EcBlock(2, 155, 6))),
                new SymbolVersion(25, 8, 18, 6, 16,
                        new EcBlockGroup(7, new EcBlock(1, 5, 6))),
                new SymbolVersion(26, 8, 32, 6, 14,
                        new EcBlockGroup(11, new EcBlock(1, 10, 6))),
                new SymbolVersion(27, 12, 26, 10, 24,
                        new EcBlockGroup(14, new EcBlock(1, 16, 6))),
                new SymbolVersion(28, 12, 36, 10, 16,
                        new EcBlockGroup(18, new EcBlock(1, 22, 6))),
                new SymbolVersion(29, 16, 36, 14, 16,
                        new EcBlockGroup(24, new EcBlock(1, 32, 6))),
                new SymbolVersion(30, 16, 48, 14, 22,
                        new EcBlockGroup(28, new EcBlock(1, 49, 6))),
                new SymbolVersion(31, 8, 48, 6, 22,
                        new EcBlockGroup(15, new EcBlock(1, 18, 6))),
                new SymbolVersion(32, 8, 64, 6, 14,
                        new EcBlockGroup(18, new EcBlock(1, 24, 6))),
                new SymbolVersion(33, 8, 80, 6, 18,
                        new EcBlockGroup(22, new EcBlock(1, 32, 6))),
                new SymbolVersion(34, 8, 96, 6, 22,
                        new EcBlockGroup(28, new EcBlock(1, 38, 6))),
                new SymbolVersion(35, 8, 120, 6, 18,
                        new EcBlockGroup(32, new EcBlock(1, 49, 6))),
                new SymbolVersion(36, 8, 144, 6, 22,
                        new EcBlockGroup(36, new EcBlock(1, 63, 6))),
                new SymbolVersion(37, 12, 64, 10, 14,
                        new EcBlockGroup(27, new EcBlock(1, 43, 6))),
                new SymbolVersion(38, 12, 88, 10, 20,
                        new EcBlockGroup(36, new EcBlock(1, 64, 6))),
                new SymbolVersion(39, 16, 64, 14, 14,
                        new EcBlockGroup(36, new EcBlock(1, 62, 6))),
                new SymbolVersion(40, 20, 36, 18, 16,
                        new EcBlockGroup(28, new EcBlock(1, 44, 6))),
                new SymbolVersion(41, 20, 44, 18, 20,
                        new EcBlockGroup(34, new EcBlock(1, 56, 6))),
                new SymbolVersion(42, 20, 64, 18, 14,
                        new EcBlockGroup(42, new EcBlock(1, 84, 6))),
                new SymbolVersion(43, 22, 48, 20, 22,
                        new EcBlockGroup(38, new EcBlock(1, 72, 6))),
                new SymbolVersion(44, 24, 48, 22, 22,
                        new EcBlockGroup(41, new EcBlock(1, 80, 6))),
                new SymbolVersion(45, 24, 64, 22, 14,
                        new EcBlockGroup(46, new EcBlock(1, 108, 6))),
                new SymbolVersion(46, 26, 40, 24, 18,
                        new EcBlockGroup(38, new EcBlock(1, 70, 6))),
                new SymbolVersion(47, 26, 48, 24, 22,
                        new EcBlockGroup(42, new EcBlock(1, 90, 6))),
                new SymbolVersion(48, 26, 64, 24, 14,
                        new EcBlockGroup(50, new EcBlock(1, 118, 6)))};
    }

    /**
     * Returns only the version number, for example "24", with no size information.
     */
    @Override
    public final String toString() {
        return String.valueOf(this.versionNumber);
    }
}
