// Stand-in for the ads SDK's load error.
package t1;

public class j_2 {
}
