/*
 * Counts finished steps and, when asked, turns the count into a whole percentage of a given total.
 * The constructor and reset both set count and percent to zero.
 */
package app.entity;

public class ProgressCounter{

    private int count;
    private int percent;

    public ProgressCounter(){
        this.reset();
    }


    public void increment(){
        this.count++;
    }


    public void updatePercent(int size){
        // Integer division cuts off the fraction: 1 of 3 gives 33. A size of 0 throws
        // ArithmeticException.
        this.percent = (this.count * 100) / size;
    }


    public int getCount(){
        return this.count;
    }


    public int getPercent(){
        return this.percent;
    }


    public void reset(){
        this.count = 0;
        this.percent = 0;
    }

}
