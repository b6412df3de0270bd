/*
 * Shifts ASCII letters backward by k places, wrapping within the 26-letter alphabet and keeping
 * case, and copies every other character unchanged.
 */
package app.cipher;

public class CaesarCipher {

	
	 /**
	  * For example, shiftChar('c', 3) computes 2 - 3 + 26 = 25, which gives 'z'.
	  */
	 public static char shiftChar(char ch, int k) {  
	        if (ch >= 'a' && ch <= 'z') {  
	            return (char) ((ch - 'a' - k + 26) % 26 + 'a');    //凯撒密码规则就是减去k，加的26保证结果为正  
	        } else if (ch >= 'A' && ch <= 'Z') {  
	            return (char) ((ch - 'A' - k + 26) % 26 + 'A');  
	        } else {  
	            return ch;  
	        }  
	    }  
	    /**
	     * For example, shift("Dog", 29) reduces k to 3 and returns "Ald"; an empty string returns
	     * an empty string.
	     */
	    public static String shift(String str, int k) {  
	        char[] ch = str.toCharArray();  
	        StringBuilder sb = new StringBuilder();  
	        for (int i = 0; i < ch.length; i++) {  
	            sb.append(shiftChar(ch[i], k % 26));    //k可能大于26，所以此处对k取余  
	        }  
	        return sb.toString();  
	    } 
}
