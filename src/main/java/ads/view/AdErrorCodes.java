/*
 * Holds eleven string constants, ERROR_CODE_3001 through ERROR_CODE_3011, each set to the digits
 * in its own name; as static final compile-time constants they are copied into any code that reads
 * them.
 */
package ads.view;

import c.e0_2;

/** Error code strings. */
@Deprecated
public class AdErrorCodes {
  @e0_2 public static final String ERROR_CODE_3001 = "3001";

  @e0_2 public static final String ERROR_CODE_3002 = "3002";

  @e0_2 public static final String ERROR_CODE_3003 = "3003";

  @e0_2 public static final String ERROR_CODE_3004 = "3004";

  @e0_2 public static final String ERROR_CODE_3005 = "3005";

  @e0_2 public static final String ERROR_CODE_3006 = "3006";

  @e0_2 public static final String ERROR_CODE_3007 = "3007";

  @e0_2 public static final String ERROR_CODE_3008 = "3008";

  @e0_2 public static final String ERROR_CODE_3009 = "3009";

  @e0_2 public static final String ERROR_CODE_3010 = "3010";

  @e0_2 public static final String ERROR_CODE_3011 = "3011";
}
