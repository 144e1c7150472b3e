import java.io.Serializable;
import java.util.Vector;

/**
     Stores the descriptions of the Use Case, and associated Actors and Pre- and Post-Conditions.
*/

public class FullDescription implements Serializable
{
     /**
      * Every non-transient field is written by MySave, so Description, Actors and whatever the
      * vectors hold must be serializable too.
      */
     private Description basicPath;							// Holds sentences of the Basic Flow
     private Vector alternativePaths = new Vector(3);		// Holds the alternative paths
     /**
      * Must equal alternativePaths.size(). addAlternativePath and removeAltPath change both
      * together, but a caller that changes the vector returned by getAlternativePathsVector leaves
      * this count out of step.
      */
     private int numberOfAlt;
     private String postCondition;
     private String preCondition;
     private Actors actors;								// Holds the list of Actors for the Use Case
     /**
      * Separate from actors: addActor fills only this vector, while getActors returns the Actors
      * object set by addActors.
      */
     private Vector vectorActors;
     private String descriptionName;
    

     
     public FullDescription()							// Constructor, creates objects required
     {
          basicPath = new Description();
          actors = new Actors();
          vectorActors = new Vector(5);
          preCondition = new String();					// Pre- and post-condition start out empty
          postCondition = new String();
          numberOfAlt = 0;							   // No alternative paths initially
     }
    
     public void addBasicPath(Description d)				// Basic Path brought into FullDescription
     {
          basicPath = d;
     }
    
     public void addAlternativePath(Description d)		// Alternative Paths brought in. 
     {
          alternativePaths.add(d);
          numberOfAlt++;
     }
    
     public Vector getAlternativePathsVector()			// Returns alternative paths as vector	
     {
          return alternativePaths;
     }
    
     public Description getBasicPath()					// Returns basic path
     {
          return basicPath;
     }
    
     public int getNumberOfAlternativePaths()			// Returns number of alternative paths
     {
          return numberOfAlt;
     }
    
     /**
      * Matches by reference (==), not equals. A path object already listed is replaced at the same
      * index, so order is kept; an unlisted one is appended and counted.
      */
     public void updateAlternativePath(Description d)	// Updates alternative path
     {
          boolean found = false;							// Updating an alt path is harder than basic path because location must be found in array
          int pos = 0;
          for(int i=0; i<numberOfAlt; i++)				// ..here location is found
          {
                Description temp = (Description)alternativePaths.get(i);
                if(temp == d)
                    {
                         pos = i;						// If equals found then location is identified
                         found = true;					// and found is set to true
            		    break;
                    }
          }
                              
          // For example, a path found at index 1 is removed and reinserted at 1, leaving
          // numberOfAlt unchanged.
          if(alternativePaths.size() > 0 && found)		// If the path is already in the array of alt paths
          {												// then replace it at its location
               alternativePaths.removeElementAt(pos);
               alternativePaths.insertElementAt(d, pos);
          }
    
          else											// Otherwise add it as a new alternative path
                addAlternativePath(d);
    
     }
    
    
    
    
     public void updateBasicPath(Description d)			// Updates the basic path
     {
          basicPath = d;
     }
    
     public void addActors(Actors a)					// Sets the set of actors
     {
          actors = a;
     }
    
     public Actors getActors()							// Returns the set of actors
     {
          return actors;
     }
	
     public void addActor(Actor a)						// Adds a single actor to the actors vector
     {
          vectorActors.add(a);
     }
    




     /**
      * p must be between 0 and size-1. Otherwise Vector throws ArrayIndexOutOfBoundsException
      * before the count is decremented, so the count stays in step.
      */
     public void removeAltPath(int p)					// Removes an alt path information
     {
          alternativePaths.removeElementAt(p);
          numberOfAlt--;
     }
    
    
     
     public void addPostCondition(String s)				// Add string to the postCondition
     {
          postCondition = s;
     }
    
     public void addPreCondition(String s)				// Add string to the preCondition
     {
          preCondition = s;
     }
     
     public String getPostCondition()					// Returns postCondition
     {
          return postCondition;
     }
    
     public String getPreCondition()					// Returns preCondition
     {
          return preCondition;
     }
     
}
