/*
 * Evaluates an arithmetic string with +, -, *, / and nested brackets by recursive splitting.
 * calculate strips redundant outer brackets, findOperatorIndex picks the operator that binds
 * loosest, and each side is evaluated alone and combined with BigDecimal. Only division rounds, to
 * scale places with HALF_UP, so 1/3 gives 0.33333 while 1.5*2 gives 3.0.
 */
package com.zk.calc;

import java.math.BigDecimal;

/**
 * 计算表达式
 * 
 * @description这个类能够计算任意嵌套的<b>有效</b>的多重四则表达式。
 * @example
 *          <table cellpadding="1" cellspacing="1" border="1">
 *          <tr>
 *          <td valign="top">表达式</td>
 *          <td valign="top">结果</td>
 *          </tr>
 *          <tr>
 *          <td valign="top">2+32</td>
 *          <td valign="top">34</td>
 *          </tr>
 *          <tr>
 *          <td valign="top">2+3*(3-2)</td>
 *          <td valign="top">5</td>
 *          </tr>
 *          </table>
 * 
 */
public class FormulaEvaluator {
   /**
    * 计算结果保留小数点后几位
    */
   private static int scale = 5;
 
   /**
    * 默认构造函数
    */
   public FormulaEvaluator() {
   }
 
   /**
    * 计算字符串表达式的值
    * 
    * @param formula
    *            字符串表达式
    * @return 表达式的值
    */
   public static String evaluate(String formula) {
       return "".equals(formula) ? null : calculate(formula).toString();
   }
 
   /**
    * 返回表达式中最小优先级的运算符在表达式中的位置
    * 
    * @param formula
    *            字符串表达式
    * @return 表达式中最小优先级的运算符在表达式中的位置
    */
   private static int findOperatorIndex(String formula) {
       int index = 0;// 计算到的位置
       int value = 99999;//值
       // Each open bracket adds 10 to pre, so any operator inside brackets weighs more than any
       // outside. + and - weigh pre+1, * and / weigh pre+2, and the lowest weight wins. The <=
       // keeps the rightmost of equal weights, making chains left-associative: in 8-2-1 the second
       // - splits into 8-2 and 1, giving 5.
       for (int i = 0, pre = 0; i < formula.length(); i++)
           switch (formula.charAt(i)) {
           case '(':
               pre += 10;
               break;
           case ')':
               pre -= 10;
               break;
           case '+':
           case '-':
               // 开头或紧跟左括号的正负号不是运算符
               if (i != 0 && formula.charAt(i - 1) != '(' && pre + 1 <= value) {
                   index = i;
                   value = pre + 1;
               }
               break;
           case '*':
           case '/':
               if (pre + 2 <= value) {
                   index = i;
                   value = pre + 2;
               }
               break;
           }
       // A result of 0 means no operator was found, since a sign at position 0 is never chosen.
       return index;
   }
 
   /**
    * 去除表达式两边的括号
    * 
    * @param formula
    *            字符串表达式
    * @return 去除两边括号后的表达式
    */
   private static String stripOuterParentheses(String formula) {
       boolean flag = true;
       while (formula.charAt(0) == '('
               && formula.charAt(formula.length() - 1) == ')' && flag) {
           int i;
           int j;
           for (j = 0, i = 0; i < formula.length(); i++) {
               switch (formula.charAt(i)) {
               case '(':
                   j += 10;
                   break;
               case ')':
                   j -= 10;
                   break;
               }
               if (j == 0)
                   break;
           }
           // True only when the first bracket closes at the last character. For (1+2)*(3+4) the
           // depth returns to 0 at index 4, so nothing is stripped, while ((1+2)) loses two layers
           // to become 1+2.
           flag = i == formula.length() - 1;
           if (flag)
               formula = formula.substring(1, formula.length() - 1);
       }
 
       return formula;
   }
 
   /**
    * 递归计算一个有嵌套的表达式的值
    * 
    * @param formula
    *            字符串表达式
    * @return 表达式的值
    */
   private static BigDecimal calculate(String formula) {
       BigDecimal result = null;
       formula = stripOuterParentheses(formula);
       int i = findOperatorIndex(formula);
       // No split point is left, so the rest is a plain number, possibly signed, such as -3 after
       // (-3) is stripped.
       if (i == 0)
           return new BigDecimal(formula);
 
       // 表达式的值
       BigDecimal left = calculate(formula.substring(0, i));
       BigDecimal right = calculate(formula.substring(i + 1, formula.length()));
       switch (formula.charAt(i)) {
       case '+':
           result = left.add(right);
           break;
       case '-':
           result = left.subtract(right);
           break;
       case '*':
           result = left.multiply(right);
           break;
       case '/':
           result = left.divide(right,scale,BigDecimal.ROUND_HALF_UP);
           break;
       }
       return result;
   }
}
