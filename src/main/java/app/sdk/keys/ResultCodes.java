package app.sdk.keys;

/**
 * Collects ten-digit code strings, each beginning with 1000000 or 9000000, under numbered constant
 * names. Interface fields are implicitly public, static and final.
 */
public interface ResultCodes {
    /**
     * These are Strings, so compare them with equals rather than ==. The numbering of the names
     * does not follow the numeric order of the values.
     */
    String CODE_01 = "1000000014";
    String CODE_02 = "1000000015";
    String CODE_03 = "1000000016";
    String CODE_04 = "1000000017";
    String CODE_05 = "1000000018";
    String CODE_06 = "1000000019";
    String CODE_07 = "1000000020";
    String CODE_08 = "1000000021";
    String CODE_09 = "1000000022";
    String CODE_10 = "9000000031";
    String CODE_11 = "9000000039";
    String CODE_12 = "9000000034";
    String CODE_13 = "9000000020";
    String CODE_14 = "9000000026";
    String CODE_15 = "9000000065";
    String CODE_16 = "9000000005";
    String CODE_17 = "9000000038";
    String CODE_18 = "9000000027";
    String CODE_19 = "9000000029";
    String CODE_20 = "9000000051";
    String CODE_21 = "9000000022";
    String CODE_22 = "9000000053";
    String CODE_23 = "9000000008";
    String CODE_24 = "9000000054";
    String CODE_25 = "9000000060";
    String CODE_26 = "9000000050";
    String CODE_27 = "1000000023";
    String CODE_28 = "1000000024";
    String CODE_29 = "1000000025";
    String CODE_30 = "9000000057";
    String CODE_31 = "9000000001";
    String CODE_32 = "9000000023";
    String CODE_33 = "9000000024";
    String CODE_34 = "9000000016";
    String CODE_35 = "9000000045";
    String CODE_36 = "9000000046";
    String CODE_37 = "9000000043";
    String CODE_38 = "9000000009";
    String CODE_39 = "9000000042";
    String CODE_40 = "9000000041";
    String CODE_41 = "9000000064";
    String CODE_42 = "9000000004";
    String CODE_43 = "9000000015";
    String CODE_44 = "9000000011";
    String CODE_45 = "1000000026";
    String CODE_46 = "1000000027";
    String CODE_47 = "1000000028";
    String CODE_48 = "1000000029";
    String CODE_49 = "1000000030";
    String CODE_50 = "1000000032";
    String CODE_51 = "1000000033";
    String CODE_52 = "1000000034";
    String CODE_53 = "1000000035";
    String CODE_54 = "1000000036";
    /**
     * Same value as the event id HeartBeatReporter sends with each heartbeat.
     */
    String CODE_55 = "1000000037";
    String CODE_56 = "1000000038";
    String CODE_57 = "1000000039";
    String CODE_58 = "1000000040";
    /**
     * From here on the names alternate between the two prefixes, so neighbouring names don't share
     * a prefix.
     */
    String CODE_59 = "9000000066";
    String CODE_60 = "1000000041";
    String CODE_61 = "9000000067";
    String CODE_62 = "1000000042";
    String CODE_63 = "9000000073";
    String CODE_64 = "1000000043";
    String CODE_65 = "9000000074";
    String CODE_66 = "1000000044";
    String CODE_67 = "9000000076";
    String CODE_68 = "1000000045";
    String CODE_69 = "9000000077";
    String CODE_70 = "1000000046";
    String CODE_71 = "9000000078";
    String CODE_72 = "1000000047";
    String CODE_73 = "9000000079";
    String CODE_74 = "1000000048";
    String CODE_75 = "9000000080";
    String CODE_76 = "1000000049";
    String CODE_77 = "9000000032";
    String CODE_78 = "9000000052";
    String CODE_79 = "9000000025";
    String CODE_80 = "9000000028";
    String CODE_81 = "9000000047";
    String CODE_82 = "9000000075";
    String CODE_83 = "9000000097";
    String CODE_84 = "9000000061";
    String CODE_85 = "9000000040";
    String CODE_86 = "9000000033";
    String CODE_87 = "9000000019";
    String CODE_88 = "9000000058";
    String CODE_89 = "9000000081";
    String CODE_90 = "9000000068";
    String CODE_91 = "9000000082";
    String CODE_92 = "9000000069";
    String CODE_93 = "9000000083";
    String CODE_94 = "9000000070";
    String CODE_95 = "9000000007";
    String CODE_96 = "9000000012";
    String CODE_97 = "9000000014";
    String CODE_98 = "9000000035";
    String CODE_99 = "9000000037";
    String CODE_100 = "9000000044";
    String CODE_101 = "9000000030";
    String CODE_102 = "9000000063";
    String CODE_103 = "9000000018";
    String CODE_104 = "9000000006";
    String CODE_105 = "9000000010";
    String CODE_106 = "9000000021";
    String CODE_107 = "9000000062";
    String CODE_108 = "9000000059";
    String CODE_109 = "9000000003";
    String CODE_110 = "9000000055";
    String CODE_111 = "9000000002";
    String CODE_112 = "9000000049";
    String CODE_113 = "9000000013";
    String CODE_114 = "9000000048";
    String CODE_115 = "9000000056";
    String CODE_116 = "9000000036";
    String CODE_117 = "9000000084";
    String CODE_118 = "9000000071";
    /**
     * The values from 1000000001 to 1000000013 come last in the list, paired in turn with codes
     * starting 9000000.
     */
    String CODE_119 = "1000000001";
    String CODE_120 = "9000000072";
    String CODE_121 = "1000000002";
    String CODE_122 = "9000000086";
    String CODE_123 = "1000000003";
    String CODE_124 = "9000000087";
    String CODE_125 = "1000000004";
    String CODE_126 = "9000000088";
    String CODE_127 = "1000000005";
    String CODE_128 = "9000000089";
    String CODE_129 = "1000000006";
    String CODE_130 = "9000000090";
    String CODE_131 = "1000000007";
    String CODE_132 = "9000000091";
    String CODE_133 = "1000000008";
    String CODE_134 = "9000000092";
    String CODE_135 = "1000000009";
    String CODE_136 = "9000000093";
    String CODE_137 = "1000000010";
    String CODE_138 = "9000000094";
    String CODE_139 = "1000000011";
    String CODE_140 = "9000000095";
    String CODE_141 = "1000000012";
    String CODE_142 = "9000000096";
    String CODE_143 = "1000000013";

}
