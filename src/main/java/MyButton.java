/*
 * A JButton that also carries a type string, a position, an alternative path number and an Actor.
 * Each value is set and read back through a plain add/get pair. Until it is set, an int reads as
 * zero and the type or actor reads as null.
 */
import javax.swing.JButton;

/**
 * Extends JButton by adding a type, two integers and an Actor object
 */

public class MyButton extends JButton
{
     private String type;
     private int position;
     private int altPathNo;
     private Actor actor;
     // Add JButtons plus info
     public MyButton(String text)
     {
          super(text);
     }
     
     public void addActor(Actor a)
     {
          actor = a;
     }
     
     public void addAltPathNo(int n)
     {
          altPathNo = n;
     }
     
     public void addPosition(int n)
     {
          position = n;
     }
     
     public void addType(String t)
     {
          type = t;
     }
     
     public Actor getActor()
     {
          return actor;
     }
     
     public int getAltPathNo()
     {
          return altPathNo;
     }
     
     public int getPosition()
     {
          return position;
     }
     
     public String getType()
     {
          return type;
     }

}
