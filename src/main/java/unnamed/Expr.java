/*
 * Parses and evaluates a chain of arithmetic terms joined by plus or minus. parseExpr reads one
 * ArithmeticExpr, then one operator and one term on each repeat, so the operator list stays one
 * shorter than the term list. execute and evaluate both rely on that pairing. execute writes terms
 * and operators back in source order, while evaluate combines the term values left to right
 * through PyValue add and subtract.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class Expr extends Node {
	private static int created = 0;
    private static int counter;

    private static void bump(){
    }
    /**
     * getSeed is fixed at 0, so the weight is 2*0+1 = 1, and isSmall tests 0 + 1 < 43297, which
     * returns true.
     */
    @Override
    public final int getWeight() {
        return 2*getSeed()+1;
    }

    @Override
    public final int getSeed() {
        return 0;
    }
    @Override
    public final int getHashSeed(){
        return 0;
    }
    @Override
    public final boolean isSmall(){
        if((getSeed() + getWeight()) < 43297) return true;
        return false;
    }

	// Represents: ArithmeticExpr (TermOp ArithmeticExpr)*
	private ArrayList<ArithmeticExpr> terms = new ArrayList<>();
	private ArrayList<TermOp> operators = new ArrayList<>();
	
	private Expr(int lnum) { super(lnum); }

  /**
   * The first term is parsed unconditionally, so every Expr has at least one term and terms.get(0)
   * in evaluate is always present.
   */
  static Expr parseExpr(Lexer l) {
  	String parseFunc = StringDecoder.decode(new int[]{3600000, 3603600, 3189600, 3610800, 3614400, 3618000, 3621600, 3261600, 3218400, 3240000});
        Main.interpreter.enterBlock(parseFunc);
        Expr dE = new Expr(l.getLineNumber());
        dE.terms.add(ArithmeticExpr.parse(l));
        // Continues only while the next token is plus or minus; TermOp.parse takes the operator
        // before the next term is parsed.
        while(l.peekToken().type == TokenType.plusToken || l.peekToken().type == TokenType.minusToken){
            dE.operators.add(TermOp.parse(l));
            dE.terms.add(ArithmeticExpr.parse(l));
        }
        Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3182400, 3240000, 3607200, 3610800, 3614400, 3207600, 3621600, 3625200, 3628800, 3240000}));
        return dE;
    }

    @Override
    void execute() {
      for(int i = 0; i < terms.size(); i++){
          terms.get(i).execute();
          // The bound check skips the operator after the last term: with three terms and two
          // operators, the pass with i = 2 writes only the term.
          if(i<operators.size()) operators.get(i).execute();
      }
  }

    @Override
    PyValue evaluate(Environment curScope) throws ReturnSignal {
      // Folds left to right. For terms [1, 2, 3] with operators [+, -], the value is 1, then
      // add(2), then subtract with the third term.
      PyValue value = terms.get(0).evaluate(curScope);
      for(int i = 1; i < terms.size(); i++){
          // Operator i-1 lies between term i-1 and term i, which is the order parseExpr stored
          // them in.
          TokenType operator = operators.get(i-1).token;
          switch (operator){
              case plusToken:
                  value = value.add(terms.get(i).evaluate(curScope), this);
                  break;
              case minusToken:
                  value = value.subtract(terms.get(i).evaluate(curScope), this);
                  break;
              // Any other token type is reported through Main.error with the operator in the
              // message; value is left as it was, and unless that call stops execution the loop
              // goes on to the next term.
              default:
                  Main.error(StringDecoder.decode(new int[]{3337200, 3214800, 3218400, 3247200, 3243600, 3268800, 3232800, 3510000, 3211200, 3268800, 3225600, 3247200, 3528000, 3247200, 3247200, 3290400, 3247200, 3312000, 3247200, 3268800, 3261600, 3466800, 3564000})+operator+StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600}));
                  break;
          }
      }
        return value;
    }
}
